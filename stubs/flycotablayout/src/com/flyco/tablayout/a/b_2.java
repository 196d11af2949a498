/*
 * Stand-in for FlycoTabLayout's tab-select listener under its obfuscated name (com.flyco.tablayout.a.b):
 * b(position) = a new tab was picked, a(position) = the selected tab was tapped again.
 */
package com.flyco.tablayout.a;

public interface b_2 {
    void a(int position);

    void b(int position);
}
