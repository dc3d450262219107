/*
 * Persists key/value settings in a Properties file named config inside the app-private directory
 * config, through one shared instance. Every read reloads the file from disk. Every write reloads
 * it, applies the change and rewrites the whole file, so nothing is cached in memory. A missing or
 * unreadable file is treated as empty.
 */
package com.welvilia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig {

    private Context context;
    private static AppConfig instance;
    public static final String storageDir = Environment.getExternalStorageDirectory() + File.separator +
            "OSChina" + File.separator;


    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig();
            instance.context = context;
        }
        return instance;
    }

    private void saveProperties(Properties pros) {
        FileOutputStream outputStream = null;
        final String P_CONFIG = "config";
        try {
            File dirConf = context.getDir(P_CONFIG, Context.MODE_PRIVATE);
            File confFile = new File(dirConf, P_CONFIG);
            outputStream = new FileOutputStream(confFile);
            pros.store(outputStream, null);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public String get(String key) {
        Properties p = loadProperties();
        return (p != null) ? p.getProperty(key) : null;
    }

    public Properties loadProperties() {
        FileInputStream inputStream = null;
        final String P_CONFIG = "config";
        Properties p = new Properties();
        try {
            File dirConf = context.getDir(P_CONFIG, Context.MODE_PRIVATE);
            inputStream = new FileInputStream(dirConf.getPath() + File.separator + P_CONFIG);
            p.load(inputStream);
        } catch (Exception e) {
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
        // Never null: any load failure, such as a file that does not exist yet, yields an empty
        // Properties.
        return p;
    }

    public void update(Properties ps) {
        Properties p = loadProperties();
        // Keys already stored are overwritten by the values in ps; all other stored keys are kept.
        p.putAll(ps);
        saveProperties(p);
    }

    public void remove(String... keyArray) {
        Properties p = loadProperties();
        for (String key : keyArray) {
            p.remove(key);
        }
        saveProperties(p);
    }

}
