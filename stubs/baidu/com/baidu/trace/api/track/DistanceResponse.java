/*
 * Replacement of the Baidu trace (Yingyan) service client, which no registry serves: it asks the
 * app server replacement (stubs/server) for an entity's track history.
 */
package com.baidu.trace.api.track;

/** Never sent: the replacement answers history queries only. */
public class DistanceResponse {
}
