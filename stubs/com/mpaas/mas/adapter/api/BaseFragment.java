// Plain stand-in for the mPaaS analytics (MAS) fragment base (the framework is not served by any
// registry): the framework's version reports page views of the fragment; here it is a plain
// androidx Fragment, as nothing is reported on this host.
package com.mpaas.mas.adapter.api;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
