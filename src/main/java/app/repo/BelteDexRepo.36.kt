package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.TutorPolicyRequest
import com.beltedex.shared.model.TutorPolicyResponse
import com.beltedex.shared.repository.CompetitionsResponse
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {
    /**
     * Every failure after registration succeeds says the account was created, so the user is sent
     * to log in instead of signing up again.
     */
    suspend fun signUp(email: String, password: String, role: String): AuthResult {
        val registered = register(email, password, role)
            ?: return AuthResult.SignUpError("Could not create your account. Please try again.")

        val registerToken = registered.accessToken
        // A token from registration skips sign-in. Only a null or blank token goes on to signIn.
        if (!registerToken.isNullOrBlank()) {
            return AuthResult.Authenticated(registered)
        }

        return try {
            val signedIn = signIn(email, password)
            val signInToken = signedIn.accessToken
            if (!signInToken.isNullOrBlank()) {
                AuthResult.Authenticated(signedIn)
            } else {
                // A sign-in that returns no token is treated as an account still waiting for email
                // verification.
                AuthResult.VerificationPending(
                    email = email,
                    message = "Your account was created. Verify your email to sign in."
                )
            }
        } catch (e: ApiException) {
            val status = e.statusCode
            val msg = e.message ?: ""
            // Only a 401 or 403 whose message mentions verification, inactive or pending counts as
            // pending. Any other rejection is an error. Matching ignores case, so "Not Verified"
            // matches.
            if (status == 401 || status == 403) {
                val lowered = msg.lowercase()
                if (
                    "not verified" in lowered ||
                    "verify" in lowered ||
                    "verification" in lowered ||
                    "inactive" in lowered ||
                    "pending" in lowered
                ) {
                    return AuthResult.VerificationPending(
                        email = email,
                        message = msg.ifBlank {
                            "Your account was created. Verify your email to sign in."
                        }
                    )
                }
            }
            // Status 0 gets the connection wording. Other statuses reuse the server message, or
            // "Sign-in failed (500)." when it is blank.
            AuthResult.SignUpError(
                if (status == 0) {
                    "Account created, but we couldn't sign you in. Check your connection and log in."
                } else {
                    val base = msg.takeIf { it.isNotBlank() } ?: "Sign-in failed ($status)."
                    "$base Your account was created — please sign in."
                }
            )
        } catch (e: Exception) {
            AuthResult.SignUpError(
                "Account created, but we couldn't sign you in. Please log in. (${e.message ?: ""})"
            )
        }
    }

    /* ---------------- data ops ---------------- */

    /**
     * Logs the response and decodes its body; a failed response becomes an [ApiException]
     * carrying the most specific error message found in the body.
     */
    private inline fun <T> parse(response: HttpResponse, serializer: KSerializer<T>): T {
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length}"
        )
        if (!response.isSuccessful) {
            // A body that is not JSON, or not a JSON object, gives "Request failed (<status>)".
            val message = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val topMessage = root?.get("message")
                val error = root?.get("error")
                // Checks detail first, then top-level message, then error. A detail object always
                // yields text, through its own fallback, so top-level keys are never read when
                // detail is an object.
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject ->
                        (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    topMessage is JsonPrimitive -> topMessage.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, message)
        }
        return json.decode(response.body, serializer)
    }

    @Throws(ApiException::class)
    suspend fun decideTutorPolicy(request: TutorPolicyRequest): TutorPolicyResponse {
        val body = json.encode(request, TutorPolicyRequest.serializer())
        val resp = httpClient.post("$baseUrl/api/coaching/tutor-policy/decide", body, authHeaders())
        return parse(resp, TutorPolicyResponse.serializer())
    }

    /**
     * A non-success response throws ApiException with the message chosen by parse.
     */
    @Throws(ApiException::class)
    suspend fun getCompetitions(): List<CompetitionDto> {
        val resp = httpClient.get("$baseUrl/api/public/competitions", authHeaders())
        val parsed = parse(resp, CompetitionsResponse.serializer())
        return parsed.competitions
    }

    /**
     * Never throws. A transport error or a non-success status both give false.
     */
    suspend fun replan(planId: String): Boolean = try {
        val resp = httpClient.post("$baseUrl/api/plans/$planId/replan", "{}", authHeaders())
        resp.isSuccessful
    } catch (e: Exception) {
        false
    }
}
