/*
 * Nests the address in UserAddress, so callers must check getUserAddress for null before reading
 * name, telephone or address, each a String that may also be null.
 */
package com.pritania.entity;

/**
 * The user's delivery address (null when none was saved).
 */
public class UserAddressBean {
    private UserAddress userAddress;

    public UserAddress getUserAddress() {
        return userAddress;
    }

    /**
     * Receiver name, telephone and address.
     */
    public static class UserAddress {
        private String name;
        private String telephone;
        private String address;

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAddress() {
            return address;
        }
    }
}
