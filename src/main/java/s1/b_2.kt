package s1

/**
 * androidx.credentials' CreatePublicKeyCredentialDomException, built from a DOM error, and the
 * custom-type exception it falls back to for a type it does not know.
 */
class b_2 : c_2 {
    @JvmField val domError: t1.a_2?

    constructor(domError: t1.a_2, message: CharSequence?) :
        super("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", message) {
        this.domError = domError
    }

    constructor(type: String, message: CharSequence?) : super(type, message) {
        domError = null
    }
}
