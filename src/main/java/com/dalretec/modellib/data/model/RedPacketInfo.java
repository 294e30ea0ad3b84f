package com.dalretec.modellib.data.model;

/**
 * What the app server answers to UserService.sendRedPacket (user/putpackets.php).
 */
public class RedPacketInfo {
}
