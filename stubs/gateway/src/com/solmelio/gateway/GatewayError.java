/* A stand-in for the newsroom API gateway, which can't be had here: an error answered as {"status", "msg"}. */
package com.solmelio.gateway;

/**
 * Thrown by endpoints; the gateway answers HTTP 200 with {"status": status, "msg": message}.
 * Statuses the app reads: 400 unknown token, 402 expired token, 403 token older than the last
 * password change (and, on login, a wrong password). Others used here: 404 no such record,
 * 406 missing or wrong input, 500 failure inside the gateway.
 */
public class GatewayError extends Exception {
    public final int status;

    public GatewayError(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
