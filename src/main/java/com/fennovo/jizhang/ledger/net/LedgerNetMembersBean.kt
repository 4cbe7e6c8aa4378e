package com.fennovo.jizhang.ledger.net

//账本参与者和邀请记录
//{
//    "vip_date":"2019-10-11",
//    "members": [ {'nickname': , 'role_id': , 'uid': , "header":""} ],
//    "invite_list": [ {"nickname": "", "join_msg": "", "uid": "", "role_id":1, "header":""} ]
//}
class LedgerNetMembersBean(var vip_date: String? = "", var members: List<LedgerMemberBean>? = null, var invite_list: List<LedgerMemberBean>? = null) {

}
