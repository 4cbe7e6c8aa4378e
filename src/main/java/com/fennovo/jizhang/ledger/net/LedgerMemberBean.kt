package com.fennovo.jizhang.ledger.net

//当前账本参与者和邀请记录
//{
//    "vip_date":"2019-10-11",
//    "members": [ {'nickname': , 'role_id': , 'uid': , "header":""} ],
//    "invite_list": [ {"nickname": "", "join_msg": "", "uid": "", "role_id":1, "header":"", "invite_id":1} ]
//}
class LedgerMemberBean(var nickname: String, var join_msg: String, var uid: String, var role_id: Int, var header: String, var invite_id: Int) {

}
