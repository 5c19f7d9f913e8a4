/*
 * Builds an RDS authentication token for one user and host, once, inside the constructor, and
 * hands it out wrapped in a Credential. The credentials provider and the region are resolved from
 * the options passed in, falling back to the AWS SDK defaults. The same provider both configures
 * the RdsUtilities and signs the token request. getToken only wraps the stored token, so a fresh
 * token needs a new instance.
 */
package com.rendarix.mortiscore.mariadb.jdbc.plugin.credential.aws;

import com.rendarix.mortiscore.mariadb.jdbc.HostAddress;
import com.rendarix.mortiscore.mariadb.jdbc.plugin.Credential;

import java.util.Properties;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.DefaultCredentialsProvider;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.regions.providers.DefaultAwsRegionProviderChain;
import software.amazon.awssdk.services.rds.RdsUtilities;
import software.amazon.awssdk.services.rds.model.GenerateAuthenticationTokenRequest;

public class AwsCredentialGenerator {
  private final String authenticationToken;
  private final String userName;

  /**
   * Constructor.
   *
   * @param nonMappedOptions options
   * @param user user
   * @param hostAddress host address
   */
  public AwsCredentialGenerator(
          final Properties nonMappedOptions, final String user, final HostAddress hostAddress) {
    userName = user;
    // The option names are accessKeyId and secretKey. Static keys are used only when both are
    // present; if either one is missing, the other is ignored and the SDK default provider chain
    // supplies credentials.
    String accessKeyId = nonMappedOptions.getProperty("accessKeyId");
    String secretAccessKey = nonMappedOptions.getProperty("secretKey");
    // Without a region option, the SDK default region chain decides which region is used.
    String region = nonMappedOptions.getProperty("region");
    AwsCredentialsProvider provider =
            accessKeyId != null && secretAccessKey != null
                    ? StaticCredentialsProvider.create(
                    AwsBasicCredentials.create(accessKeyId, secretAccessKey))
                    : DefaultCredentialsProvider.builder().build();

    RdsUtilities utils =
            RdsUtilities.builder()
                    .credentialsProvider(provider)
                    .region(region != null ? Region.of(region) : new DefaultAwsRegionProviderChain().getRegion())
                    .build();
    // The host and port come from the given address and are signed into the token, so the token
    // matches that one endpoint.
    authenticationToken =
            utils.generateAuthenticationToken(
                    GenerateAuthenticationTokenRequest.builder()
                            .username(user)
                            .hostname(hostAddress.host)
                            .port(hostAddress.port)
                            .credentialsProvider(provider)
                            .build());
  }

  /**
   * Each call builds a new Credential from the constructor's user name and the token made at
   * construction; the token itself is never regenerated.
   */
  public Credential getToken() {
    return new Credential(userName, authenticationToken);
  }
}
