// Plain stand-in for the CMIC carrier login SDK's GenLoginAuthActivity (not served; carrier sign-in
// needs a SIM and the carrier's service). It is the carrier's authorization page, which the app only
// recognises in its activity lifecycle callbacks; the RichAuth stand-in never opens it.
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
