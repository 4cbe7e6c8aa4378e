/*
 * Gives this installation a lasting random id: the first call makes one with ShortUuid.randomId()
 * and saves it in the private "clientPrep" preferences under "clientUUID", and later calls read
 * that saved value back.
 */
package com.fennovo.jizhang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.jizhang.AccountApp;

public class ClientUuidHelper {
    public static String getClientUuid() {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("clientPrep", Context.MODE_PRIVATE);
        String clientUUID = sp.getString("clientUUID", "");

        // A missing key and an empty stored string both count as no id yet.
        if (TextUtils.isEmpty(clientUUID)) {
            clientUUID = generateUuid();
            SharedPreferences.Editor putString = sp.edit().putString("clientUUID", clientUUID);
            // apply() writes to disk in the background, so the new id is returned without waiting
            // for the save.
            SharedPreferencesCompat.EditorCompat.getInstance().apply(putString);
        }

        return clientUUID;
    }

    private static String generateUuid() {
        return ShortUuid.randomId();
    }
}
