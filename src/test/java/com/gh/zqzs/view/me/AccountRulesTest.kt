/*
 * Checks the RuleUtils validators for account, password and phone number. Each returns an error
 * message, or an empty string when the input passes.
 */
package com.gh.zqzs.view.me

import com.gh.zqzs.common.util.RuleUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    @Test
    fun accountAndPasswordTake6To18CharactersAfterTrimming() {
        // The account is trimmed before it is counted: three spaces count as empty and " abcdef "
        // as six characters. 18 characters pass and 19 fail.
        assertEquals("未输入账号", RuleUtils.validateAccount("   "))
        assertEquals("账号至少要6位", RuleUtils.validateAccount(" abcde "))
        assertEquals("", RuleUtils.validateAccount(" abcdef "))
        assertEquals("", RuleUtils.validateAccount("a".repeat(18)))
        assertEquals("账号不可多于18位", RuleUtils.validateAccount("a".repeat(19)))
        assertEquals("未输入密码", RuleUtils.validatePassword(""))
        // "12345 " trims to five characters, so a trailing space does not count toward the six.
        assertEquals("密码至少要6位", RuleUtils.validatePassword("12345 "))
        assertEquals("", RuleUtils.validatePassword("123456"))
        assertEquals("密码不可多于18位", RuleUtils.validatePassword("1".repeat(19)))
    }

    @Test
    fun mobileIsElevenDigitsStartingWithOne() {
        assertEquals("未输入手机号码", RuleUtils.validatePhone(""))
        // Length is checked before format. Ten digits get the completeness message, while eleven
        // characters with a wrong first digit or a letter get the format message.
        assertEquals("请输入完整的11位手机号", RuleUtils.validatePhone("1380013800"))
        assertEquals("手机号码格式有误", RuleUtils.validatePhone("23800138000"))
        assertEquals("手机号码格式有误", RuleUtils.validatePhone("1380013800a"))
        assertEquals("", RuleUtils.validatePhone("13800138000"))
    }
}
