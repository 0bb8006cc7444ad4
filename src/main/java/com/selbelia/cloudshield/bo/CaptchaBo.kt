/*
 * Pairs a captcha key with its image string; both are immutable.
 */
package com.selbelia.cloudshield.bo

class CaptchaBo(val key: String, val image: String)
