/*
 * AndroidViewModel base that gives each subclass two toast channels, one for string resource ids
 * and one for literal text. Subclasses set values on the protected fields, and
 * BaseDataBindingFragment.registerToast observes them through the getters.
 */
package com.elsatix.carunion.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.elsatix.carunion.ToastMessage;
import com.elsatix.carunion.ToastStringMessage;

public abstract class BaseViewModel extends AndroidViewModel {
    protected ToastMessage toastMessage = new ToastMessage();
    protected ToastStringMessage toastStringMessage = new ToastStringMessage();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public ToastMessage getToastMessage(){
        return toastMessage;
    }
    public ToastStringMessage getToastStringMessage(){
        return toastStringMessage;
    }

}
