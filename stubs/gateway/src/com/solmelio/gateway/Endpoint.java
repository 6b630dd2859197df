/* A stand-in for the newsroom API gateway, which can't be had here: one endpoint of the dispatcher. */
package com.solmelio.gateway;

/**
 * Handles one gateway path. The returned object (usually a {@link Reply}) is written as the JSON
 * body; a thrown {@link GatewayError} is answered with its status and message.
 */
public interface Endpoint {
    Object handle(Request request) throws Exception;
}
