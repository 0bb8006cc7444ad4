package com.selbelia.cloudshield.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selbelia.cloudshield.R
import com.selbelia.hrplus.home.ShortcutsHelper

private const val TAG = "TransferActivity"

class TransferActivity : AppCompatActivity(){

    private fun logIntentData() {
        val intentData: Intent? = intent
        // The launcher's shortcuts (xml/shortcuts) give their action as the data. A null data URI
        // becomes the string "null", which ShortcutsHelper ignores.
        val data = intentData?.data.toString()
        "[NAIPIQ]getIntentData: $data"
        ShortcutsHelper.handle(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)
        logIntentData()
    }
}
