package model;

/**
 * What the app server answers to UserService.getRedPacketDetails (user/getredpacket/getpacketdetails.php).
 */
public class RedPacketDetails {
}
