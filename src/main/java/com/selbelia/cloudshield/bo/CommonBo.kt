/*
 * Declares an empty class with no fields and no behavior.
 */
package com.selbelia.cloudshield.bo

class CommonBo {
}
