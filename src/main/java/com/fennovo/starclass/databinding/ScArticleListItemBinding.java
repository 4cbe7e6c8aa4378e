/*
 * Declares the binding type for a list row that shows one TabTitle. Subclasses keep the value in
 * mAuthor and push it into the row's views when setAuthor is called. The static inflate methods
 * build the view from the sc_article_list_item layout and return its binding. The shorter overload
 * supplies the default binding component, and both go through ViewDataBinding.inflateInternal.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.author.TabTitle;

public abstract class ScArticleListItemBinding extends ViewDataBinding {

    /**
     * Bindable, so notifyPropertyChanged with the author id is meaningful to observers of this
     * binding.
     */
    @Bindable
    protected TabTitle mAuthor;

    protected ScArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setAuthor(@Nullable TabTitle author);

    @NonNull
    public static ScArticleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as the process default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScArticleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ScArticleListItemBinding>inflateInternal(inflater, R.layout.sc_article_list_item, root, attachToRoot, component);
    }
}
