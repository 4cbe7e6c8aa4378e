package com.fennovo.jizhang.family.invite;

/**
 * EventBus event. Posted when the saved family changes after an invite; only its type carries meaning.
 */
public final class FamilyInvite {
}
