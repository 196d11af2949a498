/*
 * Stand-in for FlycoTabLayout's CustomTabEntity under its obfuscated package name (com.flyco.tablayout.a),
 * as some callers import it. It is the same interface as listener.CustomTabEntity, so a tab class that
 * implements this one is accepted wherever either name is expected.
 */
package com.flyco.tablayout.a;

public interface CustomTabEntity extends com.flyco.tablayout.listener.CustomTabEntity {
}
