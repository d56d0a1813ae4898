/*
 * Reply to the user and bind requests, read by Gson. A bind counts only when both flags are true.
 */
package com.ushaqi.zhuishushenqi.model.virtualcoin

class ConvertUserResult(val isSuccessful: Boolean, val isBindWeixin: Boolean)
