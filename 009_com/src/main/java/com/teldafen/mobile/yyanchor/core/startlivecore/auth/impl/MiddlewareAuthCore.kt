/*
 * Maps the numeric result codes of a middleware authorization reply to named outcomes.
 * UNKNOWN_ERROR is the catch-all that fromCode returns for any code not listed.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth.impl

enum class MiddlewareAuthCore(val code: Int) {
    RESULT_AUTH_SUCCESS(0),
    /**错误*/
    RESULT_AUTH_FAILED_OTHER(10001),
    /**账户已冻结*/
    RESULT_AUTH_FAILED_ACCOUNT_FREEZED(10002),
    /**地域限制*/
    RESULT_AUTH_FAILED_RIGION_LIMIT(10003),
    /**【A】类审核违规*/
    RESULT_AUTH_FAILED_CLASSA_VIOLATION(1001),
    /**【B】类审核违规*/
    RESULT_AUTH_FAILED_CLASSB_VIOLATION(1002),
    /**【C】类审核违规*/
    RESULT_AUTH_FAILED_CLASSC_VIOLATION(1003),
    RESULT_AUTH_FAILED_CLASS_VIOLATION(1004),

    /**未实名认证*/
    RESULT_AUTH_FAILED_NOT_REALNAME(10007),

    UNKNOWN_ERROR(-1);

    companion object {
        /**
         * Searches values() in order; for example, 10005 matches no entry and yields
         * UNKNOWN_ERROR.
         */
        fun fromCode(code: Int): MiddlewareAuthCore {
            return values().firstOrNull { it.code == code } ?: UNKNOWN_ERROR
        }
    }
}
