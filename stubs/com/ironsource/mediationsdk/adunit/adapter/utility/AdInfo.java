// Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk), an ad service that is
// not rebuilt here: only the members this app calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
