/*
 * An empty AndroidViewModel, created per fragment by the author profile fragment.
 */
package com.fennovo.starclass.module.author

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AuthorProfileActivityViewModel(application: Application) :
        AndroidViewModel(application) {

}
