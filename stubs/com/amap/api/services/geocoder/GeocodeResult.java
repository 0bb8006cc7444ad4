// Plain stand-in for AMap's GeocodeResult (AMap's search SDK is not usable here: geocoding runs on
// AMap's servers). Only reverse geocoding is used, so no forward result is ever made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
