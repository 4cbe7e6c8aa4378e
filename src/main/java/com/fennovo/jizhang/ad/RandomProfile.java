/*
 * Builds a random fake user profile from an avatar URL, a nickname taken from a fixed list and a
 * "minutes ago" label.
 */
package com.fennovo.jizhang.ad;

import java.util.Random;

public class RandomProfile {

  public static final String[] NICKNAMES = {
          "奶糖呀", "小喇叭", "软面君",
          "迟花花酱", "等等绿豆", "亲爱的发发",
          "小土豆儿", "小小魔法", "柚子啊柚子",
          "鱼丸粗面", "爱吃汤圆", "蓝色帅帅",
          "红豆馅", "飞翔的哇哇", "柚子茶",
          "么西么西", "聆听", "是帅锅啊",
          "小虾米", "贝壳", "麦麦兜",
          "路人小甲"
  };


  public static class Profile {
    public String avatarUrl;
    public String nickname;
    public String minutesAgo;
  }

  public static Profile createRandomProfile() {
    Profile profile = new Profile();
    // One number from 1 to 21 picks both the avatar image and the nickname, so a given avatar
    // always comes with the same name.
    int avatarId = new Random().nextInt(21) + 1;
    profile.avatarUrl = String.format("http://avatars.example/avatar/%d.jpeg", avatarId);
    profile.nickname = NICKNAMES[avatarId];
    // Math.random() * 30 + 25 lies in [25, 55), so after truncation the label reads 25 to 54
    // minutes.
    profile.minutesAgo = ((int) (Math.random() * 30 + 25)) + "分钟之前";
    return profile;
  }

}
