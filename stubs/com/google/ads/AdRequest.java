// Stand-in for the AdMob ad request (an ad service, not rebuilt here).
package com.google.ads;

public class AdRequest {
}
