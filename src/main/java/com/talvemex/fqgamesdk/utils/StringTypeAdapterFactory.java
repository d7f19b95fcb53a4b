/*
 * Gives Gson a StringTypeAdapter for the String type only and returns null for every other type,
 * which makes Gson use its normal adapter for those types.
 */
package com.talvemex.fqgamesdk.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public class StringTypeAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        return type.getRawType() == String.class
                ? (TypeAdapter<T>) new StringTypeAdapter()
                : null;
    }
}
