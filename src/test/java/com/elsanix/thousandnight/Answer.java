package com.elsanix.thousandnight;

import com.elsanix.thousandnight.network.HttpBack;

import java.util.ArrayList;

/**
 * A callback for tests that calls NetworkUtils directly: keeps what the server answered. A bean
 * answer needs a subclass that names HttpBack&lt;Bean&gt; again (NetworkUtils reads the bean's
 * class from there).
 */
public class Answer<T> implements HttpBack<T> {
    public T value;
    public String text;
    public String error;

    @Override
    public void onSuccess(T value) {
        this.value = value;
    }

    @Override
    public void onSuccess(String text) {
        this.text = text;
    }

    @Override
    public void onSuccess(ArrayList<T> list) {
    }

    @Override
    public void onFailure(String code, String message) {
        error = message;
    }

    public boolean answered() {
        return value != null || text != null || error != null;
    }
}
