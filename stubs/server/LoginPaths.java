// Part of the replacement server (see ReplacementServer): the sign-in and session paths of the
// app's LoginApi.
package server;

final class LoginPaths {
    private final ReplacementServer server;

    LoginPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
    }
}
