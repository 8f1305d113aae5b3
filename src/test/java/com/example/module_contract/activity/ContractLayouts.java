package com.example.module_contract.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.function.BiFunction;

/**
 * While module_contract's DataBinderMapperImpl is still out of the build (it joins when every
 * binding class of the module compiles), the tests map the layout of the screen they start to its
 * binding class here. Once the module mapper is in, this does nothing.
 */
final class ContractLayouts {
    private static final java.util.Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS =
            new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.Map<String, Integer> TAGS = new java.util.concurrent.ConcurrentHashMap<>();
    private static boolean added;

    private ContractLayouts() {
    }

    static synchronized void map(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binding)
            throws Exception {
        try {
            Class.forName("com.example.module_contract.DataBinderMapperImpl");
            return;
        } catch (ClassNotFoundException absent) {
            // map the one layout below
        }
        BINDINGS.put(layoutId, binding);
        TAGS.put("layout/" + name + "_0", layoutId);
        if (added) {
            return;
        }
        added = true;
        Field f = DataBindingUtil.class.getDeclaredField("sMapper");
        f.setAccessible(true);
        ((MergedDataBinderMapper) f.get(null)).addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int id) {
                BiFunction<DataBindingComponent, View, ViewDataBinding> b = BINDINGS.get(id);
                return b == null ? null : b.apply(c, view);
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int id) {
                return null;
            }

            @Override
            public int getLayoutId(String t) {
                Integer id = TAGS.get(t);
                return id == null ? 0 : id;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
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
