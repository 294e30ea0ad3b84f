package model;

/**
 * What the app server answers to UserService.openRedPacket (user/getredpacket/openpacket.php).
 */
public class RedPacketResult {
}
