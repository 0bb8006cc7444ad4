package com.selbelia.cloudshield.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selbelia.cloudshield.R

private const val TAG = "TransferActivity"

class TransferActivity : AppCompatActivity(){

    private fun logIntentData() {
        val intentData: Intent? = intent
        // A null data URI becomes the string "null", so the comparison is simply false.
        val data = intentData?.data.toString()
        "[NAIPIQ]getIntentData: $data"
        if (data == "com.selbelia.cloudshield.SHORTCUT_SCAN") {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)
        logIntentData()
    }
}
