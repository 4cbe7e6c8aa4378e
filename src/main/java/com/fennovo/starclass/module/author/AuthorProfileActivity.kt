/*
 * Shows the author profile screen by setting the sc_activity_author_profile layout as its content,
 * with no further behavior.
 */
package com.fennovo.starclass.module.author

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fennovo.starclass.R

class AuthorProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_author_profile)
    }
}
