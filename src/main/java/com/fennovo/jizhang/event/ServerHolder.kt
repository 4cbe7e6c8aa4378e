/*
 * Immutable carrier for one non-null server id string.
 */
package com.fennovo.jizhang.event

class ServerHolder(val server_id: String)
