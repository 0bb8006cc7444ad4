/*
 * Lets a test run code that calls System.exit. withExitTrap installs a SecurityManager whose
 * checkExit throws ExitTrap.Exit carrying the status, so the caller can catch it and read the exit
 * code.
 */
package com.selbelia.hrplus

/**
 * Runs a block in which System.exit throws ExitTrap.Exit instead of ending the test JVM.
 */
object ExitTrap {
    /**
     * status is the code that System.exit was called with.
     */
    class Exit(val status: Int) : SecurityException("System.exit($status)")
}

@Suppress("DEPRECATION", "removal")
fun <T> withExitTrap(block: () -> T): T {
    val previous = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) = throw ExitTrap.Exit(status)
        // Every other permission check passes, so only exiting behaves differently inside the
        // block.
        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkPermission(perm: java.security.Permission, context: Any?) {}
    })
    try {
        return block()
    } finally {
        // Runs in finally, so the previous manager is restored even when the block ends by
        // throwing Exit.
        System.setSecurityManager(previous)
    }
}
