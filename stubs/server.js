// Stand-in for the two servers the app talks to and that can't be had here: the backend (the
// REST endpoints of ApiService.kt) and the socket server (SocketManager.kt). One process, one port.
// State lives in memory, loaded at start from a data file; every answer is computed from it.
// Usage: node server.js [data.json] (port: PORT, default 8095). Test helpers under /stub/.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

const dataFile = path.resolve(process.argv[2] || path.join(__dirname, 'data.json'));
const port = Number(process.env.PORT || 8095);
const TOKEN_SECONDS = 3600;

let state;
function load() {
  const data = JSON.parse(fs.readFileSync(dataFile, 'utf8'));
  state = {
    client: data.client,
    agents: data.agents,
    orders: data.orders,
    reasons: data.reasons,
    inbox: {},          // mobile -> SMS texts sent to it
    otps: {},           // mobile -> the last OTP sent
    tokens: {},         // access token -> { mobile, expires }
    refreshTokens: {},  // refresh token -> mobile
    devices: {},        // mobile -> { deviceId, deviceInfo }
    tracks: {},         // orderId -> recorded locations
  };
}
load();

const agentBy = (key, value) => state.agents.find((a) => a[key] === value);
const lastStatus = (o) => o.orderStatuses[o.orderStatuses.length - 1];
const isClosed = (o) => o.orderStatuses.some((s) => s.status === 'completed');
// The outcome of a finished order: its last status before "completed".
const outcome = (o) => {
  const s = o.orderStatuses.filter((x) => x.status !== 'completed');
  return s[s.length - 1].status;
};
const completedAt = (o) => o.orderStatuses.find((s) => s.status === 'completed').statusDate;

function minutesSince(ms) {
  const m = Math.max(0, Math.floor((Date.now() - ms) / 60000));
  return m < 60 ? `${m} mins` : `${Math.floor(m / 60)} hrs ${m % 60} mins`;
}

function orderJson(o) {
  const { agent, ...order } = o;
  return { ...order, assignedSince: minutesSince(Number(o.assignedAt)) };
}

function historyJson(o) {
  return {
    dropAddress: o.dropAddress, orderDate: o.orderDate, completedDate: String(completedAt(o)),
    orderId: o.orderId, orderNo: o.orderNo, pickupAddress: o.pickupAddress,
    status: outcome(o).replace(/^./, (c) => c.toUpperCase()), orderAmount: o.orderAmount,
    orderTotalDistance: o.orderTotalDistance, paymentMode: o.paymentMode, orderType: o.orderType,
  };
}

const ok = (message) => ({ resultCode: 'S', resultMessage: message, resultStatus: 'SUCCESS' });
const refused = (message) => ({ resultCode: 'F', resultMessage: message, resultStatus: 'FAILURE' });

function newTokens(mobile) {
  const access = crypto.randomBytes(16).toString('hex');
  const refresh = crypto.randomBytes(16).toString('hex');
  state.tokens[access] = { mobile, expires: Date.now() + TOKEN_SECONDS * 1000 };
  state.refreshTokens[refresh] = mobile;
  return { access_token: access, expires_in: TOKEN_SECONDS, refresh_token: refresh, scope: 'everything', token_type: 'Bearer' };
}

function authorizedAgent(req) {
  const m = /^Bearer (.+)$/.exec(req.headers.authorization || '');
  const t = m && state.tokens[m[1]];
  if (!t || t.expires < Date.now()) return null;
  return agentBy('mobile', t.mobile);
}

// yyyy-MM-dd of a time, in this machine's time zone
function day(ms) {
  const d = new Date(ms);
  return `${d.getFullYear()}-${String(d.getMonth() + 1).padStart(2, '0')}-${String(d.getDate()).padStart(2, '0')}`;
}

const routes = {
  'POST /api/jsonws/th.registration/send-otp': (q) => {
    const agent = agentBy('mobile', q.mobile);
    if (!agent || agent.role !== q.role) {
      return [200, { error: 'No delivery agent is registered with this mobile number', success: 'false', userName: '' }];
    }
    const otp = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
    state.otps[agent.mobile] = otp;
    const sms = `${otp} is your OTP to log in to Delivery Partner.`;
    (state.inbox[agent.mobile] = state.inbox[agent.mobile] || []).push(sms);
    console.log(`SMS to ${agent.mobile}: ${sms}`);
    return [200, { error: '', success: 'true', userName: agent.userName }];
  },

  'POST /o/oauth2/token': (q, f) => {
    if (f.client_id !== state.client.id || f.client_secret !== state.client.secret) {
      return [400, { error: 'invalid_client', errors: 'Unknown client' }];
    }
    if (f.grant_type === 'password') {
      const agent = agentBy('userName', f.username);
      if (!agent || !state.otps[agent.mobile] || state.otps[agent.mobile] !== f.password) {
        return [400, { error: 'invalid_grant', errors: 'Invalid OTP' }];
      }
      delete state.otps[agent.mobile];
      return [200, newTokens(agent.mobile)];
    }
    if (f.grant_type === 'refresh_token') {
      const mobile = state.refreshTokens[f.refresh_token];
      if (!mobile) return [400, { error: 'invalid_grant', errors: 'Invalid refresh token' }];
      delete state.refreshTokens[f.refresh_token];
      return [200, newTokens(mobile)];
    }
    return [400, { error: 'unsupported_grant_type', errors: 'Unsupported grant type' }];
  },

  'GET /api/jsonws/de.deliveryagentwarehouserel/my-orders': (q, f, agent) => {
    const orders = state.orders.filter((o) => o.agent === agent.mobile && !isClosed(o)).map(orderJson);
    return [200, { myOrdersResponse: { orders, ...ok('Orders found') } }];
  },

  'GET /api/jsonws/de.deliveryagentwarehouserel/order-history': (q, f, agent) => {
    const orders = state.orders
      .filter((o) => o.agent === agent.mobile && isClosed(o))
      .filter((o) => !q.status || outcome(o) === q.status.toLowerCase())
      .sort((a, b) => completedAt(b) - completedAt(a))
      .map(historyJson);
    return [200, { orderHistoryResponse: { orders, ...ok('Orders found') } }];
  },

  'GET /api/jsonws/de.deliveryagentwarehouserel/get-order-delivery-reason-list': (q) => {
    const list = q.delivered === 'true' ? state.reasons.delivered : state.reasons.undelivered;
    return [200, { orderDeliveryReasonListResponse: { reasons: list.map((reason) => ({ reason })), ...ok('Reasons found') } }];
  },

  'POST /api/jsonws/de.deliveryorderauditstatus/update-delivery-order-status': (q, f, agent) => {
    const order = state.orders.find((o) => o.orderId === q.orderId);
    if (!order || order.agent !== agent.mobile) {
      return [200, { updateDeliveryOrderStatusResponse: refused('No such order for this delivery agent') }];
    }
    if (isClosed(order)) {
      return [200, { updateDeliveryOrderStatusResponse: refused('The order is already completed') }];
    }
    order.orderStatuses.push({ status: q.status, statusDate: Date.now() });
    if (q.reason) order.reason = q.reason;
    if (q.status === 'delivered' || q.status === 'undelivered') order.ata = minutesSince(order.orderStatuses[0].statusDate);
    console.log(`Order ${order.orderId}: ${q.status}${q.reason ? ` (${q.reason})` : ''}`);
    return [200, { updateDeliveryOrderStatusResponse: ok('Status updated') }];
  },

  'POST /api/jsonws/th.doctor/set-device-id': (q, f, agent) => {
    state.devices[agent.mobile] = { deviceId: q.deviceId, deviceInfo: f.deviceInfo };
    return [200, { details: '', errors: '', status: 'success', success: true }];
  },

  'GET /api/jsonws/th.doctor/remove-device': (q, f, agent, token) => {
    delete state.devices[agent.mobile];
    delete state.tokens[token];
    return [200, { details: '', errors: '', status: 'success', success: true }];
  },

  'GET /api/jsonws/de.deliveryagentwarehouserel/get-profile-details': (q, f, agent) => {
    const mine = state.orders.filter((o) => o.agent === agent.mobile);
    const done = mine.filter(isClosed);
    const forward = done.filter((o) => !o.isReturnOrder && outcome(o) === 'delivered');
    const returns = done.filter((o) => o.isReturnOrder && outcome(o) === 'returned');
    return [200, { getProfileDetailsResponse: {
      address: agent.address, deliveryStatus: agent.availability, fullName: agent.fullName,
      mobileNo: agent.mobile, orderAssigned: mine.length - done.length, orderDelivered: forward.length,
      riderId: agent.riderId, totalForwardDelivery: String(forward.length),
      totalReturnDelivery: String(returns.length),
      totalDistance: [...forward, ...returns].reduce((s, o) => s + o.orderTotalDistance, 0),
      ...ok('Profile found'),
    } }];
  },

  'POST /api/jsonws/de.deliveryagentwarehouserel/update-delivery-agent-status': (q, f, agent) => {
    agent.availability = q.isAvailable === 'true';
    return [200, { deliveryAgentStatusResponse: ok('Status changed') }];
  },

  'GET /api/jsonws/de.deliveryagentwarehouserel/get-order-count': (q, f, agent) => {
    if (!/^\d{4}-\d\d-\d\d$/.test(q.startDate || '') || !/^\d{4}-\d\d-\d\d$/.test(q.endDate || '')) {
      return [200, { getOrderCountResponse: refused('Dates must be yyyy-MM-dd') }];
    }
    const inRange = state.orders.filter((o) => o.agent === agent.mobile && isClosed(o))
      .filter((o) => day(completedAt(o)) >= q.startDate && day(completedAt(o)) <= q.endDate);
    const forward = inRange.filter((o) => !o.isReturnOrder && outcome(o) === 'delivered');
    const returns = inRange.filter((o) => o.isReturnOrder && outcome(o) === 'returned');
    return [200, { getOrderCountResponse: {
      forwardDeliveryCount: forward.length, returnDeliveryCount: returns.length,
      totalDistanceCovered: [...forward, ...returns].reduce((s, o) => s + o.orderTotalDistance, 0),
      ...ok('Counts found'),
    } }];
  },

  // Test helpers: the SMS inbox, the recorded tracks, the state of an agent, and a fresh start.
  'GET /stub/sms': (q) => [200, state.inbox[q.mobile] || []],
  'GET /stub/locations': (q) => [200, state.tracks[q.orderId] || []],
  'GET /stub/agent': (q) => [200, { ...agentBy('mobile', q.mobile), device: state.devices[q.mobile] || null }],
  'GET /stub/order': (q) => [200, state.orders.find((o) => o.orderId === q.orderId) || null],
  'POST /stub/reset': () => { load(); return [200, { reset: true }]; },
};
const open = new Set(['POST /api/jsonws/th.registration/send-otp', 'POST /o/oauth2/token']);

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (c) => { body += c; });
  req.on('end', () => {
    const url = new URL(req.url, 'http://stub');
    const key = `${req.method} ${url.pathname}`;
    const q = Object.fromEntries(url.searchParams);
    const f = Object.fromEntries(new URLSearchParams(body));
    let status = 404;
    let answer = { error: 'not_found', errors: `No route ${key}` };
    const route = routes[key];
    if (route) {
      const agent = authorizedAgent(req);
      if (!open.has(key) && !key.includes(' /stub/') && !agent) {
        [status, answer] = [401, { error: 'unauthorized', errors: 'Missing or expired access token' }];
      } else {
        [status, answer] = route(q, f, agent, (req.headers.authorization || '').slice(7));
      }
    }
    res.writeHead(status, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(answer));
  });
});

// socket.io for the live location; allowEIO3 lets the app's 1.x Java client (Engine.IO v3) in.
const io = new Server(server, { allowEIO3: true });
io.on('connection', (socket) => {
  socket.on('loginUser', (data) => {
    socket.data.login = data;
    console.log(`loginUser ${JSON.stringify(data)}`);
  });
  socket.on('updateDriverLocation', (data) => {
    const point = { driverId: data.driverId, latitude: Number(data.latitude), longitude: Number(data.longitude), time: Date.now() };
    (state.tracks[data.orderId] = state.tracks[data.orderId] || []).push(point);
    console.log(`updateDriverLocation order ${data.orderId}: ${data.latitude},${data.longitude}`);
  });
});

server.listen(port, '127.0.0.1', () => console.log(`Stand-in listening on http://127.0.0.1:${port}/ with ${dataFile}`));
