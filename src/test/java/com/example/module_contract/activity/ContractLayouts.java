package com.example.module_contract.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.function.BiFunction;

/** What the contract screen tests share: fresh client singletons for each test's Application. */
final class ContractLayouts {

    private ContractLayouts() {
    }

    /**
     * Robolectric gives every test a new Application, while the client singletons (and the view-model
     * factory holding the repositories) were built on the previous one: each screen test starts them anew.
     */
    static void freshClients() throws Exception {
        unnamed.LoginApiTest.resetSingletons();
        Field f = unnamed.AppViewModelFactory.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }
}
