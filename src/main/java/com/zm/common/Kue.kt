/*
 * The Application subclass; kue is set in onCreate, and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.zm.common

import android.app.Application

/**
 * The application (the manifest's android:name); [kue] is the running instance.
 */
class Kue : Application() {
    companion object {
        lateinit var kue: Kue
    }

    override fun onCreate() {
        super.onCreate()
        kue = this
    }
}
