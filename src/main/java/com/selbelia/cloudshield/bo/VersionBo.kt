/*
 * Wraps one immutable AppInfo reference as version data.
 */
package com.selbelia.cloudshield.bo

class VersionBo(val appInfo: AppInfo)
