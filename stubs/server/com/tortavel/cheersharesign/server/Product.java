// Stand-in for the app's GraphQL server, which can't be had here: a product of its store, read
// from products.json beside this file.
package com.tortavel.cheersharesign.server;

import java.util.List;

class Product {
    int id;
    String name;
    String description;
    /** In cents. */
    int price;
    /** Sign counts in the lot (sign-count products only). */
    Integer count;
    /** How long the lot lasts, in days. */
    int expireTime;

    /** The layout of products.json. */
    static class Catalogue {
        List<Product> vaScProducts;
        List<Product> vaCsProducts;
    }
}
