// Stand-in for Umeng social's SocializeEntity.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
