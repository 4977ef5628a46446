package com.zalrezo.gundam.utils.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class HttpUtil {

    public static Object dataSwitch(String json, TypeToken typeToken) {
        // The TypeToken keeps generic type arguments, such as the item type of a list wrapper,
        // that a plain Class would lose.
        return new Gson().fromJson(json, typeToken.getType());
    }
}
