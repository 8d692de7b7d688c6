package s1

/** androidx.credentials' CreatePublicKeyCredentialException: a failed passkey creation, named by its [type]. */
open class c_2(@JvmField val type: String, message: CharSequence?) : Exception(message?.toString())
