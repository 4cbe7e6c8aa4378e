/*
 * A final class declared with no fields or methods.
 */
package com.fennovo.jizhang.module.reward.event;

public final class RewardConstants {
}
