// Stand-in for the AdMob SDK's AdRequest (the SDK is not served): a request carries nothing here.
package com.google.ads;

public class AdRequest {
}
