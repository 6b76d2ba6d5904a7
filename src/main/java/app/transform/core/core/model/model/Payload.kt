/*
 * Payload declares no fields or methods; Wrapper holds one instance.
 */
package app.transform.core.core.model.model

class Payload
