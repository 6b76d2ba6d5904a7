/*
 * Holds one Payload, fixed at construction and readable as payload.
 */
package app.transform.core.core.model

import app.transform.core.core.model.model.Payload

class Wrapper(val payload: Payload)
