/*
 * Replacement of the Baidu trace (Yingyan) service client, which no registry serves: it asks the
 * app server replacement (stubs/server) for an entity's track history.
 */
package com.baidu.trace;

/** A track-gathering service; nothing gathers here, the history comes from the server. */
public class Trace {
}
