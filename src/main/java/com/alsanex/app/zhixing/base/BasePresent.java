package com.alsanex.app.zhixing.base;

import com.alsanex.app.zhixing.iview.IBaseRequestContract;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * P层基类
 */
public class BasePresent<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * A reply can arrive after the screen closed: from then on the view is one that does nothing,
     * so no callback touches a screen whose views are unbound.
     */
    @SuppressWarnings("unchecked")
    public void detachView() {
        if (view == null) {
            return;
        }
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> type : c.getInterfaces()) {
                if (IBaseRequestContract.class.isAssignableFrom(type)) {
                    types.add(type);
                }
            }
        }
        view = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), types.toArray(new Class<?>[0]), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Class<?> type = method.getReturnType();
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            }
        });
    }
}
