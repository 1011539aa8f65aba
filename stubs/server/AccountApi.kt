// Stand-in for the backend's account service: sign-up, sign-in, e-mail codes, password reset,
// tokens, account settings and deletion. Mail is not sent: each message goes to the store's outbox
// (BackendServer.lastMail) and to standard output.
package server

/**
 * Registers the account routes on a BackendServer: password and Google sign-in, sign-up with or
 * without a coaching code, e-mail codes, password reset, token refresh and logout, and the
 * signed-in user's profile, password, notification and privacy settings. Each handler reads its
 * request through a Call and changes the shared Store, which holds users, tokens and reset tokens.
 * c.need answers 422 for a missing or blank field, and an HttpError thrown in a handler becomes
 * the reply's status and detail. Routes marked auth = false skip authentication; the rest read
 * c.user.
 */
object AccountApi {
    private val emailRe = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /**
     * The order fixes which error is seen. A malformed address gives 422 even when it is taken,
     * and a 7-character password gives 422 before the duplicate check's 409.
     */
    private fun checkNew(store: Store, email: String, password: String) {
        if (!emailRe.matches(email)) throw HttpError(422, "Enter a valid email address")
        if (password.length < 8) throw HttpError(422, "Password must be at least 8 characters")
        if (store.userByEmail(email) != null) throw HttpError(409, "An account with this email already exists")
    }

    private fun create(store: Store, email: String, password: String, name: String): User {
        val u = User(store.nextId(), email.trim(), name.trim().ifEmpty { email.substringBefore('@') }, password)
        store.users += u
        u.otp = store.code6()
        store.mail(u.email, "Your verification code is ${u.otp}")
        store.notify(u, "welcome", "Welcome, ${u.name}", "Set your exam goal to get a study plan.")
        return u
    }

    fun register(s: BackendServer) {
        s.route("POST", "/api/v2/auth/login", auth = false) { c ->
            val u = c.store.userByEmail(c.need("email"))
            // An unknown address and a wrong password give the same 401, so the reply does not
            // tell which one failed.
            if (u == null || u.password != c.need("password")) throw HttpError(401, "Incorrect email or password")
            c.store.issueTokens(u)
        }
        s.route("POST", "/api/v2/auth/google", auth = false) { c ->
            // The ID token is the sign-in stand-in's unsigned JWT (app.repo.GoogleAccountPicker): its
            // claims name the account, which is signed in, or made (already verified) when new.
            val claims = runCatching {
                // Reads segment 1 of "header.payload.signature", base64url-decodes it and parses
                // it as JSON. Too few segments, bad base64 or a non-object payload all fall to the
                // 401 below.
                kotlinx.serialization.json.Json.parseToJsonElement(String(java.util.Base64.getUrlDecoder().decode(c.need("id_token").split('.')[1])))
                    as kotlinx.serialization.json.JsonObject
            }.getOrNull() ?: throw HttpError(401, "The Google sign-in could not be verified")
            // A missing or non-primitive claim reads as "".
            fun claim(k: String) = (claims[k] as? kotlinx.serialization.json.JsonPrimitive)?.content.orEmpty()
            val email = claim("email").trim()
            if (!emailRe.matches(email)) throw HttpError(401, "The Google sign-in could not be verified")
            // An existing account is signed in unchanged. A new one is marked verified at once,
            // with no code mailed and no welcome notice, unlike create.
            val u = c.store.userByEmail(email) ?: User(c.store.nextId(), email, claim("name").ifBlank { email.substringBefore('@') }, c.store.secret())
                .also { c.store.users += it; it.verified = true }
            c.store.issueTokens(u)
        }
        s.route("POST", "/api/v2/auth/register", auth = false) { c ->
            val email = c.need("email")
            val password = c.need("password")
            checkNew(c.store, email, password)
            // A missing name becomes "", which create replaces with the address's local part.
            c.store.issueTokens(create(c.store, email, password, c.str("name") ?: ""))
        }
        s.route("POST", "/api/v2/auth/register-with-code", auth = false) { c ->
            val code = c.store.seed.codes.firstOrNull { it.code.equals(c.need("coaching_code").trim(), true) }
                ?: throw HttpError(404, "Coaching code not found")
            if (code.closed) throw HttpError(410, "This batch is closed for enrolment")
            val email = c.need("email")
            val password = c.need("password")
            checkNew(c.store, email, password)
            // Missing parts are skipped: "Ana" alone gives "Ana", and neither part gives "", which
            // falls back to the local part.
            val u = create(c.store, email, password, listOfNotNull(c.str("given_name"), c.str("family_name")).joinToString(" "))
            u.batch = code
            // If the code names an exam the store lacks, !! throws, and the server answers 500.
            val exam = c.store.exam(code.examId)!!
            c.store.addGoal(u, exam.id, exam.examDate, code.targetScore)
            // Map plus keeps the token fields and adds the batch fields; on a shared key the
            // right-hand value wins.
            c.store.issueTokens(u) + mapOf(
                "organization_name" to code.organizationName, "batch_name" to code.batchName, "academic_year" to code.academicYear,
                "exam_code" to exam.code, "exam_name" to exam.name, "target_score" to code.targetScore,
                "trial_end" to "", "plan_built" to true, "trial_active" to false, "trial_days" to 0,
            )
        }
        s.route("POST", "/api/v2/auth/forgot-password", auth = false) { c ->
            // Same answer whether or not the address has an account.
            c.store.userByEmail(c.need("email"))?.let { u ->
                val token = c.store.secret()
                // Along with the link token, a new otp replaces any pending verification code.
                c.store.resetTokens[token] = u.id
                u.otp = c.store.code6()
                c.store.mail(u.email, "Reset your password: beltedex://reset-password?token=$token (code ${u.otp})")
            }
            mapOf("ok" to true, "detail" to "If the address has an account, a reset link is on its way.")
        }
        s.route("POST", "/api/v2/auth/reset-password", auth = false) { c ->
            val userId = c.store.resetTokens.remove(c.need("token")) ?: throw HttpError(400, "The reset link is invalid or has expired")
            val u = c.store.userById(userId) ?: throw HttpError(400, "The reset link is invalid or has expired")
            val password = c.need("password")
            if (password.length < 8) throw HttpError(422, "Password must be at least 8 characters")
            u.password = password
            c.store.revokeUser(u)
            mapOf("ok" to true, "detail" to "Password reset.")
        }
        s.route("POST", "/api/v2/auth/verify-otp", auth = false) { c ->
            val u = c.store.userByEmail(c.need("email"))
            // A null otp never matches. Clearing it on success makes each code work once, and "
            // 123456 " matches after the trim.
            if (u == null || u.otp == null || u.otp != c.need("otp").trim()) throw HttpError(400, "The code is not valid")
            u.verified = true
            u.otp = null
            mapOf("ok" to true, "verified" to true)
        }
        s.route("POST", "/api/v2/auth/resend-verification", auth = false) { c ->
            c.store.userByEmail(c.need("email"))?.takeIf { !it.verified }?.let { u ->
                u.otp = c.store.code6()
                c.store.mail(u.email, "Your verification code is ${u.otp}")
            }
            mapOf("ok" to true)
        }
        s.route("POST", "/api/v2/auth/refresh", auth = false) { c ->
            val t = c.store.tokens[c.bearer() ?: throw HttpError(401, "Not authenticated")]
            // Strictly before now counts as expired, so a token at exactly expiresAt still passes.
            if (t == null || t.expiresAt < c.store.now()) throw HttpError(401, "Refresh token is invalid or expired")
            val u = c.store.userById(t.userId) ?: throw HttpError(401, "User not found")
            // A refresh token is removed before new tokens are issued, so reusing it gets the 401
            // above. Other tokens stay.
            if (t.refresh) c.store.tokens.remove(t.value) // rotated
            c.store.issueTokens(u)
        }
        s.route("POST", "/api/v2/auth/logout", auth = false) { c ->
            c.store.tokens[c.bearer()]?.let { t -> c.store.userById(t.userId)?.let { c.store.revokeUser(it) } }
            mapOf("ok" to true)
        }
        s.route("GET", "/api/v2/auth/me") { c ->
            val u = c.user
            mapOf(
                "id" to u.id.toString(), "email" to u.email, "name" to u.name, "role" to "student", "roles" to listOf("student"),
                "organization_name" to u.batch?.organizationName, "batch_name" to u.batch?.batchName,
                "verified" to u.verified, "onboarding_completed" to u.onboarded,
            )
        }
        s.route("PUT", "/api/user/password") { c ->
            val u = c.user
            if (c.need("current_password") != u.password) throw HttpError(400, "Current password is incorrect")
            val new = c.need("new_password")
            // A missing confirm_password is compared to new itself and passes. A mismatch answers
            // 400 before the length check's 422.
            if (new != (c.str("confirm_password") ?: new)) throw HttpError(400, "Passwords don't match")
            if (new.length < 8) throw HttpError(422, "Password must be at least 8 characters")
            u.password = new
            mapOf("ok" to true, "detail" to "Password changed")
        }
        s.route("DELETE", "/api/user/account") { c ->
            c.user.deleted = true
            c.store.revokeUser(c.user)
            mapOf("ok" to true)
        }
        s.route("PUT", "/api/user/profile") { c ->
            c.str("name")?.takeIf { it.isNotBlank() }?.let { c.user.name = it.trim() }
            mapOf("ok" to true, "name" to c.user.name)
        }
        s.route("GET", "/api/user/notifications") { c ->
            c.user.notificationPrefs ?: mapOf(
                "email_notifications" to true, "session_reminders" to true, "progress_reports" to true,
                "weekly_digest" to false, "marketing_emails" to false, "push_notifications" to true,
            )
        }
        // The body is kept whole, with no key checks. A missing or non-object body parses to {},
        // so a later GET returns {} rather than the defaults. The privacy PUT below works the same
        // way.
        s.route("PUT", "/api/user/notifications") { c -> c.user.notificationPrefs = c.body; c.body }
        s.route("GET", "/api/user/privacy") { c ->
            c.user.privacy ?: mapOf("profile_visibility" to "private", "show_progress" to false, "allow_messages" to true, "data_sharing" to false)
        }
        s.route("PUT", "/api/user/privacy") { c -> c.user.privacy = c.body; c.body }
        s.route("POST", "/api/client-errors", auth = false) { c ->
            System.err.println("[backend stand-in] client error: ${c.str("message")?.take(200)}")
            mapOf("ok" to true)
        }
    }
}
